package app.fragment;

import androidx.fragment.app.Fragment;

/**
 * Empty subclass of the AndroidX Fragment; it adds no behaviour of its own.
 */
public class AppFragment extends Fragment {

}
