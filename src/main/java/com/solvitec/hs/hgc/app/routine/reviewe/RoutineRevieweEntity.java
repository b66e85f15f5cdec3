/*
 * Declares an empty type with no fields or methods.
 */
package com.solvitec.hs.hgc.app.routine.reviewe;

public class RoutineRevieweEntity {
}
