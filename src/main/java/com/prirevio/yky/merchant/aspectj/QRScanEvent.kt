package com.prirevio.yky.merchant.aspectj

/**
 * 自定义QR扫描事件
 */
@PointCutEvent
@Retention(AnnotationRetention.RUNTIME)
annotation class QRScanEvent
