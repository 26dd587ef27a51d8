/*
 * Declares read-write access to a stored device identifier and Firebase instance token.
 */
package sg.com.selsadex.appbt.domains.firebase.firebaseinstance

interface FirebaseInstanceProvider {
    var deviceId: String
    var firebaseInstanceToken: String
}
