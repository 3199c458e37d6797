package com.tencent.liteav.demo.superplayer.model.entity;

import java.util.List;

/**
 * Wrapper whose single public list carries the recommended entries, which may be null if unset.
 */
public class RecommendEntity {

    public List<RecommendListEntity> list;

}
