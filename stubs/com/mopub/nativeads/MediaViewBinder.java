// Stand-in for MoPub's MediaViewBinder (ad service, not served): keeps the ad layout; a blank ad
// fills none of the named views.
package com.mopub.nativeads;

public final class MediaViewBinder {

    final int layoutId;

    private MediaViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static final class Builder {

        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder iconImageId(int id) { return this; }

        public Builder mediaLayoutId(int id) { return this; }

        public Builder callToActionId(int id) { return this; }

        public Builder privacyInformationIconImageId(int id) { return this; }

        public Builder textId(int id) { return this; }

        public Builder titleId(int id) { return this; }

        public MediaViewBinder build() {
            return new MediaViewBinder(layoutId);
        }
    }
}
