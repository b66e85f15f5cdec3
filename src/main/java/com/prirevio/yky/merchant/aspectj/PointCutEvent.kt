package com.prirevio.yky.merchant.aspectj

/**
 * 切面注解
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)//注解使用范围,修饰的是方法、构造函数和类
@Retention(AnnotationRetention.RUNTIME)//注解保留时间,在运行时保留
@MustBeDocumented //表明该注解标记的元素可以被Javadoc 之类的工具文档化
annotation class PointCutEvent
