// Stand-in for MoPub's ViewBinder (ad service, not served): keeps the ad layout; a blank ad fills
// none of the named views.
package com.mopub.nativeads;

public final class ViewBinder {

    final int layoutId;

    private ViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static final class Builder {

        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder iconImageId(int id) { return this; }

        public Builder mainImageId(int id) { return this; }

        public Builder callToActionId(int id) { return this; }

        public Builder privacyInformationIconImageId(int id) { return this; }

        public Builder textId(int id) { return this; }

        public Builder titleId(int id) { return this; }

        public ViewBinder build() {
            return new ViewBinder(layoutId);
        }
    }
}
