/*
 * An empty Serializable type with no fields, so it carries no data.
 */
package com.valneria.gogogo.goevent;

import java.io.Serializable;

public class GoURegisterEvent implements Serializable {
}
