/*
 * A message string exposed through a getter, with no setter or constructor here that assigns it.
 */
package com.valneria.gogogo.goevent;

import java.io.Serializable;

/**
 * Posted on "GoLoginOutEvent" when the user logs out. A non-empty message is shown to the user.
 */
public class GoLoginOutEvent implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }
}
