package unnamed;

import android.support.v4.app.Fragment;

/**
 * Common base of the fragments that MainActivity shows in its content frame.
 */
public class BaseFragment extends Fragment {
}
