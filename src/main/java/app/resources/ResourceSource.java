package app.resources;

import features.Feature;

/**
 * 资源数据源特征。
 */
public interface ResourceSource
    extends Feature {
}
