package com.prirevio.yky.merchant.aspectj

/**
 * 自定义生命周期事件注解
 */
@PointCutEvent
@Retention(AnnotationRetention.RUNTIME)
annotation class LifecycleEvent
