package com.solvitec.hs.hgc.common;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse 选图界面的图片加载器（Glide 4）。The Matisse in use picks through the system picker and
 * asks the engine for nothing, so there is nothing to load here.
 */
public class Glide4Engine implements ImageEngine {
}
