package elbebex.android.exception;

/** Checked failure of an HTTP exchange that the server refused as unauthorised (status 401). */
public class UnAuthorizedException extends Exception {
}
