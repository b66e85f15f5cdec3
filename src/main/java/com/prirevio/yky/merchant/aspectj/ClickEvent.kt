package com.prirevio.yky.merchant.aspectj

/**
 * 自定义点击事件注解
 */
@PointCutEvent
@Retention(AnnotationRetention.RUNTIME)
annotation class ClickEvent
