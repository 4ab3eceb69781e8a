// Stands in for HMS ML Kit's com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting: the setters the
// app calls are kept; the stand-in analyzer reads none of them.
package com.huawei.hms.mlsdk.face;

public class MLFaceAnalyzerSetting {

    private MLFaceAnalyzerSetting() {
    }

    public static class Factory {

        /**
         * These setters drop their arguments, while the HMS factory keeps them in the setting it
         * creates.
         */
        public Factory setKeyPointType(int type) {
            return this;
        }

        public Factory setFeatureType(int type) {
            return this;
        }

        public Factory setShapeType(int type) {
            return this;
        }

        public Factory setTracingAllowed(boolean allowed, int mode) {
            return this;
        }

        public Factory setPerformanceType(int type) {
            return this;
        }

        public Factory setPoseDisabled(boolean disabled) {
            return this;
        }

        public MLFaceAnalyzerSetting create() {
            return new MLFaceAnalyzerSetting();
        }
    }
}
