/*
 * Parameter object sent with the template list request; only the name filter is set.
 */
package com.solvitec.hs.hgc.app.qualityinspection.selecttemplate;

public class QISelectTemParam {
    public String templateName;
}
