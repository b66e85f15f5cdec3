/*
 * Click callback that receives the clicked item as an Object, plus its position.
 */
package com.solvitec.hs.hgc.common.listener;

public interface OnClickListener {
    public void onClick(Object o, int position);
}
