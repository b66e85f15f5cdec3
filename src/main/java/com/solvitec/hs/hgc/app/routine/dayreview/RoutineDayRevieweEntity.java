/*
 * Holds no fields or methods; an empty type in this package.
 */
package com.solvitec.hs.hgc.app.routine.dayreview;

public class RoutineDayRevieweEntity {

}
