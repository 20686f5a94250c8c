// Stand-in for the unpublished sunrun framework: one check on a form field's text.
package com.sunrun.sunrunframwork.utils.formVerify;

public interface Verifyer {
    void verify(String text) throws FormatException;
}
