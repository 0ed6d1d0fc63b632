// Stand-in for the ACS smart card reader library's exception (com.acs.smartcard.ReaderException).
package com.acs.smartcard;

public class ReaderException extends Exception {
    public ReaderException(String message) {
        super(message);
    }
}
