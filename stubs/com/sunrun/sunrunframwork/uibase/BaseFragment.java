// Stand-in for the unpublished sunrun framework: the base fragment (a plain support Fragment).
package com.sunrun.sunrunframwork.uibase;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
