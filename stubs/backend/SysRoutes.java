// Part of the backend stand-in (see BackendServer): the sys-* paths.
package backend;

final class SysRoutes {

    SysRoutes(BackendServer server) {
        Store store = server.store();

        // VersionRequest {typeKey, version}: the newest stored version newer than the app's, else null
        server.route("sys-app-version/getByTypeKeyVersion", request ->
                Reply.ok(store.newestVersion(request.param("typeKey"), Integer.parseInt(request.param("version")))));
    }
}
