// Stand-in for the unpublished sunrun framework: the form checks.
package com.sunrun.sunrunframwork.utils.formVerify;

import com.sunrun.sunrunframwork.utils.Utils;

public class VerifyerSet {
    /** Fails with msg when the text is blank. */
    public static class EmptyVerifyer implements Verifyer {
        private final String msg;

        public EmptyVerifyer(String msg) {
            this.msg = msg;
        }

        @Override
        public void verify(String text) throws FormatException {
            if (text == null || text.trim().isEmpty()) {
                throw new FormatException(msg);
            }
        }
    }

    /** Fails with msg when the text is not a mainland mobile number. */
    public static class PhoneVerifyer implements Verifyer {
        private final String msg;

        public PhoneVerifyer(String msg) {
            this.msg = msg;
        }

        @Override
        public void verify(String text) throws FormatException {
            if (!Utils.isMobileNO(text == null ? null : text.trim())) {
                throw new FormatException(msg);
            }
        }
    }
}
