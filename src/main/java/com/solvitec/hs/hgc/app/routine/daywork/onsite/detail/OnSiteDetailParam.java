/*
 * Empty type with no fields or methods.
 */
package com.solvitec.hs.hgc.app.routine.daywork.onsite.detail;

public class OnSiteDetailParam
{
}
