// Stand-in for MoPub's ad request parameters (ad service, not served): a request with no targeting.
package com.mopub.nativeads;

public final class RequestParameters {

    public static final class Builder {

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
