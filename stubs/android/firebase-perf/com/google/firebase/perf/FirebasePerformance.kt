// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf is not served): it keeps the
// collection switch it is given and sends nothing.
package com.google.firebase.perf

class FirebasePerformance private constructor() {
    /**
     * Starts false, unlike the real Firebase Performance, which collects by default.
     */
    var isPerformanceCollectionEnabled: Boolean = false

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
