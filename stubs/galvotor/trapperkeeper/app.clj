(ns galvotor.trapperkeeper.app) ;; PLACEHOLDER
