package com.google.android.gms.maps;

public final class R {

    public static final class attr {
        public static final int ambientEnabled = 2130968630;
        public static final int backgroundColor = 2130968654;
        public static final int cameraBearing = 2130968753;
        public static final int cameraMaxZoomPreference = 2130968754;
        public static final int cameraMinZoomPreference = 2130968755;
        public static final int cameraTargetLat = 2130968756;
        public static final int cameraTargetLng = 2130968757;
        public static final int cameraTilt = 2130968758;
        public static final int cameraZoom = 2130968759;
        public static final int latLngBoundsNorthEastLatitude = 2130969238;
        public static final int latLngBoundsNorthEastLongitude = 2130969239;
        public static final int latLngBoundsSouthWestLatitude = 2130969240;
        public static final int latLngBoundsSouthWestLongitude = 2130969241;
        public static final int liteMode = 2130969347;
        public static final int mapColorScheme = 2130969352;
        public static final int mapId = 2130969353;
        public static final int mapType = 2130969354;
        public static final int uiCompass = 2130969914;
        public static final int uiMapToolbar = 2130969915;
        public static final int uiRotateGestures = 2130969916;
        public static final int uiScrollGestures = 2130969917;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130969918;
        public static final int uiTiltGestures = 2130969919;
        public static final int uiZoomControls = 2130969920;
        public static final int uiZoomGestures = 2130969921;
        public static final int useViewLifecycle = 2130969926;
        public static final int zOrderOnTop = 2130969965;

        private attr() {
        }
    }

    public static final class id {
        public static final int dark = 2131296559;
        public static final int follow_system = 2131296697;
        public static final int hybrid = 2131296723;
        public static final int light = 2131296879;
        public static final int none = 2131297064;
        public static final int normal = 2131297065;
        public static final int satellite = 2131297254;
        public static final int terrain = 2131297369;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = new int[]{2130968630, 2130968654, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130969238, 2130969239, 2130969240, 2130969241, 2130969347, 2130969352, 2130969353, 2130969354, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969926, 2130969965};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapColorScheme = 14;
        public static final int MapAttrs_mapId = 15;
        public static final int MapAttrs_mapType = 16;
        public static final int MapAttrs_uiCompass = 17;
        public static final int MapAttrs_uiMapToolbar = 18;
        public static final int MapAttrs_uiRotateGestures = 19;
        public static final int MapAttrs_uiScrollGestures = 20;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 21;
        public static final int MapAttrs_uiTiltGestures = 22;
        public static final int MapAttrs_uiZoomControls = 23;
        public static final int MapAttrs_uiZoomGestures = 24;
        public static final int MapAttrs_useViewLifecycle = 25;
        public static final int MapAttrs_zOrderOnTop = 26;

        private styleable() {
        }
    }

    private R() {
    }
}
