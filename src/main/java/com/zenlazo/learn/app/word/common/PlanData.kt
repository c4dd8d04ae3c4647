package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** The words of a recite plan. */
class PlanData : BaseEntity()
