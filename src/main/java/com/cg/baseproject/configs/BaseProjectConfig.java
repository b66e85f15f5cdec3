package com.cg.baseproject.configs;

/**
 * 项目配置的基类，具体配置见子类
 */
public class BaseProjectConfig {
}
