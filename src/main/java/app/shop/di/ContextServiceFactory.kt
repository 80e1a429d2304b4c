/*
 * Koin definition building a ContextService from one dependency resolved by get().
 */
package app.shop.di

import org.koin.core.definition.Definition
import service.ContextService

val contextServiceFactory: Definition<ContextService> = { _ ->
    ContextService(get())
}
