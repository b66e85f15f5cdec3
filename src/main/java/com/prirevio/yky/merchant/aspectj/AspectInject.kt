/*
 * Empty AspectJ aspect: it declares no pointcuts or advice, only a tag.
 */
package com.prirevio.yky.merchant.aspectj

import org.aspectj.lang.annotation.Aspect

/**
 * 切面类，添加了@Aspect注解。
 */
@Aspect
class AspectInject {
    private val TAG = "Aspect"
}
