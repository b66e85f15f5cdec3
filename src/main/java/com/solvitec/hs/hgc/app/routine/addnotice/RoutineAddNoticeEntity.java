/*
 * Empty class: it declares no fields or methods.
 */
package com.solvitec.hs.hgc.app.routine.addnotice;

public class RoutineAddNoticeEntity {
}
