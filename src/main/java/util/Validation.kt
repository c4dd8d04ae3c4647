package util

/** A mainland mobile number: 11 digits starting with 1. */
fun String.isValidPhone(): Boolean = matches(Regex("^1\\d{10}$"))

/** A login code as the server sends it: 4 to 6 digits. */
fun String.isValidVerifyCode(): Boolean = matches(Regex("^\\d{4,6}$"))
