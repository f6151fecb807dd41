package com.google.android.gms.maps;

public final class R {

    public static final class attr {
        public static final int ambientEnabled = 0x7f040036;
        public static final int cameraBearing = 0x7f040088;
        public static final int cameraMaxZoomPreference = 0x7f040089;
        public static final int cameraMinZoomPreference = 0x7f04008a;
        public static final int cameraTargetLat = 0x7f04008b;
        public static final int cameraTargetLng = 0x7f04008c;
        public static final int cameraTilt = 0x7f04008d;
        public static final int cameraZoom = 0x7f04008e;
        public static final int latLngBoundsNorthEastLatitude = 0x7f0401fb;
        public static final int latLngBoundsNorthEastLongitude = 0x7f0401fc;
        public static final int latLngBoundsSouthWestLatitude = 0x7f0401fd;
        public static final int latLngBoundsSouthWestLongitude = 0x7f0401fe;
        public static final int liteMode = 0x7f04025c;
        public static final int mapType = 0x7f040271;
        public static final int uiCompass = 0x7f0403f4;
        public static final int uiMapToolbar = 0x7f0403f5;
        public static final int uiRotateGestures = 0x7f0403f6;
        public static final int uiScrollGestures = 0x7f0403f7;
        public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f0403f8;
        public static final int uiTiltGestures = 0x7f0403f9;
        public static final int uiZoomControls = 0x7f0403fa;
        public static final int uiZoomGestures = 0x7f0403fb;
        public static final int useViewLifecycle = 0x7f0403ff;
        public static final int zOrderOnTop = 0x7f04041d;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 0x7f0a0147;
        public static final int none = 0x7f0a01ec;
        public static final int normal = 0x7f0a01ed;
        public static final int satellite = 0x7f0a0244;
        public static final int terrain = 0x7f0a02a7;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = {attr.ambientEnabled, attr.cameraBearing, attr.cameraMaxZoomPreference, attr.cameraMinZoomPreference, attr.cameraTargetLat, attr.cameraTargetLng, attr.cameraTilt, attr.cameraZoom, attr.latLngBoundsNorthEastLatitude, attr.latLngBoundsNorthEastLongitude, attr.latLngBoundsSouthWestLatitude, attr.latLngBoundsSouthWestLongitude, attr.liteMode, attr.mapType, attr.uiCompass, attr.uiMapToolbar, attr.uiRotateGestures, attr.uiScrollGestures, attr.uiScrollGesturesDuringRotateOrZoom, attr.uiTiltGestures, attr.uiZoomControls, attr.uiZoomGestures, attr.useViewLifecycle, attr.zOrderOnTop};
        public static final int MapAttrs_ambientEnabled = 0x00000000;
        public static final int MapAttrs_cameraBearing = 0x00000001;
        public static final int MapAttrs_cameraMaxZoomPreference = 0x00000002;
        public static final int MapAttrs_cameraMinZoomPreference = 0x00000003;
        public static final int MapAttrs_cameraTargetLat = 0x00000004;
        public static final int MapAttrs_cameraTargetLng = 0x00000005;
        public static final int MapAttrs_cameraTilt = 0x00000006;
        public static final int MapAttrs_cameraZoom = 0x00000007;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x00000008;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0x00000009;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0x0000000a;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0x0000000b;
        public static final int MapAttrs_liteMode = 0x0000000c;
        public static final int MapAttrs_mapType = 0x0000000d;
        public static final int MapAttrs_uiCompass = 0x0000000e;
        public static final int MapAttrs_uiMapToolbar = 0x0000000f;
        public static final int MapAttrs_uiRotateGestures = 0x00000010;
        public static final int MapAttrs_uiScrollGestures = 0x00000011;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x00000012;
        public static final int MapAttrs_uiTiltGestures = 0x00000013;
        public static final int MapAttrs_uiZoomControls = 0x00000014;
        public static final int MapAttrs_uiZoomGestures = 0x00000015;
        public static final int MapAttrs_useViewLifecycle = 0x00000016;
        public static final int MapAttrs_zOrderOnTop = 0x00000017;

        private styleable() {
        }
    }

    private R() {
    }
}
