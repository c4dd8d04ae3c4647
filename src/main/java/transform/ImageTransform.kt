package transform

/** Coil's image transformations under the names the screens use. */
typealias ImageTransform = coil.transform.Transformation

typealias RoundCornerTransform = coil.transform.RoundedCornersTransformation
