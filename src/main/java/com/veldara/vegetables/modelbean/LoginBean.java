package com.veldara.vegetables.modelbean;

/** Answer of a sign-in: the token under "original". */
public class LoginBean {

    /**
     * original reads null when unset, so check it before calling getAccess_token.
     */
    private OriginalBean original;

    public OriginalBean getOriginal() {
        return original;
    }

    /** The token. */
    public static class OriginalBean {

        private String token_type;
        private String access_token;

        public String getToken_type() {
            return token_type;
        }

        public String getAccess_token() {
            return access_token;
        }
    }
}
