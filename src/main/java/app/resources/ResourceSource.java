package app.resources;

import component.Feature;

/**
 * 资源数据源特征。
 */
public interface ResourceSource
    extends Feature {
}
