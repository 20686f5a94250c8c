// Stand-in for the unpublished sunrun framework: a failed form check; the message is the one to show.
package com.sunrun.sunrunframwork.utils.formVerify;

public class FormatException extends Exception {
    public FormatException(String message) {
        super(message);
    }
}
