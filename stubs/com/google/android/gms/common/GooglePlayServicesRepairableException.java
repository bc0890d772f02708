// Stand-in for Google Play services: thrown when Play services is present but needs a user action
// (update, enable) before it can be used.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
