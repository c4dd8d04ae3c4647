package com.zenlazo.learn.app.word.detail
