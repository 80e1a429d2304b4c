/*
 * Koin module made from shopModuleInit's factory and view-model declarations.
 */
package app.shop.di

import org.koin.dsl.module

val shopModule = module(moduleDeclaration = shopModuleInit)
