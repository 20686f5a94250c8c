// Stand-in for the unpublished sunrun framework: runs a check on a field and focuses the field when it fails.
package com.sunrun.sunrunframwork.utils.formVerify;

import android.widget.TextView;

public class VerifyUtil {
    public static void verify(TextView field, Verifyer verifyer) throws FormatException {
        try {
            verifyer.verify(field.getText().toString());
        } catch (FormatException e) {
            field.requestFocus();
            throw e;
        }
    }
}
