package app.ui.dialog;

import androidx.fragment.app.Fragment;

/**
 * 占位 Fragment。
 */
public class PlaceholderFragment extends Fragment {
}
