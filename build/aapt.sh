#!/usr/bin/env bash
# Compiles the app's res/ together with the AARs' res/ through Debian's aapt: makes the R classes,
# res.apk for Robolectric, and puts the AARs' classes on the classpath (target/classes).
set -euo pipefail
target=${1:-target}
root=$(cd "$(dirname "$0")/.." && pwd)
aars="$target/aars"
gen="$target/generated-sources/r"
rm -rf "$gen" "$target/aar-res" && mkdir -p "$gen" "$target/aar-res" "$target/classes" "$target/test-classes/com/android/tools" "$target/assets"
args=() pkgs=com.noober.background:photo.grid:photo.grid.view:com.money.input:lib.ui.widget:core.ui.widget
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar) dir="$aars/$name"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      case "$name" in monitor*) unzip -qo "$dir/classes.jar" -d "$target/test-classes" ;;
        refresh-layout-kernel|refresh-footer-classics) unzip -qo "$dir/classes.jar" -d "$dir/classes"
          python3 "$root/build/jetify.py" "$dir/classes" && cp -r "$dir/classes/." "$target/classes" ;;
        *) unzip -qo "$dir/classes.jar" -d "$target/classes" ;; esac
    fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res="$target/aar-res/$name"
    cp -r "$dir/res" "$res"
    # The three text fixes Debian's aapt needs.
    find "$res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    args+=(-S "$res")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$root/src/main/res" "${args[@]}" -A "$target/assets" \
  -F "$target/res.apk" -J "$gen" --extra-packages "$pkgs"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/res.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$(cd "$target" && pwd)/assets
android_custom_package=com.valvavio.silverhouse
PROPS
