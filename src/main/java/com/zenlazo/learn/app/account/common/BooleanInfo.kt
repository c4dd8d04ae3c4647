package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.base.BaseEntity

/** A yes/no answer of the server (e.g. a verify code was sent). */
class BooleanInfo : BaseEntity()
