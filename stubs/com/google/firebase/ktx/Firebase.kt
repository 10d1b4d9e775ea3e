// Stand-in for Firebase's KTX entry point (not served here); see README, "Stand-ins".
package com.google.firebase.ktx

/** The receiver of the service extensions, as `Firebase.remoteConfig`. */
object Firebase
