/*
 * Declares an empty parameter type with no fields or methods.
 */
package com.solvitec.hs.hgc.app.routine.daydetail;

public class DayDetailParam {
}
