/*
 * Speed-test types, each carrying the display label that Config.getTestType returns.
 */
package com.welvador.expose;

public interface SpeedTestConfig {

    enum TestType {

        QUICK_TEST("Quick Test"),
        FULL_TEST("Full Test");

        public String label = null;

        TestType(String label) {
            this.label = normalizeLabel(label);
        }

        public String normalizeLabel(String label) {

            // Only "Full Test" keeps its own label and any other string falls to "Quick Test". A
            // null label throws NullPointerException in the String switch.
            switch (label) {

                case "Full Test":
                    return "Full Test";

                case "Quick Test":
                    return "Quick Test";

                default:
                    return "Quick Test";
            }
        }

    }
}
