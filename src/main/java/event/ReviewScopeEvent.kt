package event

/** The kana review scope switch changed; the new scope is the stored `key_kana_plan_review_all`. */
class ReviewScopeEvent
