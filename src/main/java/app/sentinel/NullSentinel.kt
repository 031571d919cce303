package app.sentinel

import tags.Tagged

// Stateless singleton implementation of Tagged.Tag for any type.
object NullSentinel : Tagged.Tag<Any>
