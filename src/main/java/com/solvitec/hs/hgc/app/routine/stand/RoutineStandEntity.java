/*
 * Empty class: declares no fields, constructors or methods.
 */
package com.solvitec.hs.hgc.app.routine.stand;

public class RoutineStandEntity {
}
