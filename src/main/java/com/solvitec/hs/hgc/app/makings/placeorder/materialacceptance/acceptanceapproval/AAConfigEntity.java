/*
 * Holds one public int config value, isSignature, and has no behavior.
 */
package com.solvitec.hs.hgc.app.makings.placeorder.materialacceptance.acceptanceapproval;

public class AAConfigEntity {

    public int isSignature;
}
